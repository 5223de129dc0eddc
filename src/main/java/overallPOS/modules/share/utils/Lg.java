package overallPOS.modules.share.utils;

import java.util.logging.Logger;

/**
 * The module's logger, shared by every class as Lg.$.
 */
public class Lg {

    public static final Logger $ = Logger.getLogger("galvezo");
}
