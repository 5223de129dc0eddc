package overallPOS.modules.share.utils;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows a component in the program's main window.
 */
public class Application {

    /**
     * A window with that title that shows the component; closing it ends the program.
     */
    public static void launchMainFrame(Component c, String title) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(title);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(c);
            frame.setSize(1000, 700);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
