package overallPOS.modules.share.utils;

import java.awt.Desktop;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.PrinterName;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimplePrintServiceExporterConfiguration;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Compiles, fills, shows, exports and prints the Jasper templates of the report classes.
 */
public class JasperUtil {

    /**
     * The compiled template that lies beside the class, named after its simple name.
     */
    public static JasperReport getJasper(Class<?> c) {
        String name = c.getSimpleName() + ".jrxml";
        try (InputStream in = c.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("report template not found: " + name);
            }
            return JasperCompileManager.compileReport(in);
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * The object's public fields and the public no-argument methods declared on its class, each
     * under its own name.
     */
    public static Map<String, Object> setParameter(Object to) {
        try {
            Map<String, Object> params = new HashMap<>();
            for (Field f : to.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    params.put(f.getName(), f.get(to));
                }
            }
            for (Method m : to.getClass().getDeclaredMethods()) {
                int mod = m.getModifiers();
                if (Modifier.isPublic(mod) && !Modifier.isStatic(mod) && m.getParameterCount() == 0 && m.getReturnType() != void.class) {
                    params.put(m.getName(), m.invoke(to));
                }
            }
            return params;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public static JRBeanCollectionDataSource makeDatasource(List<?> rows) {
        return new JRBeanCollectionDataSource(rows);
    }

    public static JRViewer getJasperViewer(JasperReport report, Map<String, Object> params, JRDataSource ds) {
        try {
            return new JRViewer(JasperFillManager.fillReport(report, params, ds));
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the filled report to a PDF file, logs its path and opens it with the desktop's PDF
     * viewer where there is one.
     */
    public static void pdfViewer(JasperReport report, Map<String, Object> params, JRDataSource ds) {
        try {
            JasperPrint print = JasperFillManager.fillReport(report, params, ds);
            File pdf = File.createTempFile(report.getName() + "-", ".pdf");
            JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
            Lg.$.info(pdf.getPath());
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(pdf);
            }
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints on the print service of that name, after the print dialog when showDialog. The dialog
     * is shown here, proposing the report's own page area, rather than by the exporter, whose
     * dialog path prints inside Java's default one-inch margins and so cuts off the left of a
     * narrow receipt.
     */
    public static void printJasperReport(String printerName, JasperReport report, Map<String, Object> params, JRDataSource ds, boolean showDialog) {
        try {
            JasperPrint print = JasperFillManager.fillReport(report, params, ds);
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, new HashAttributeSet(new PrinterName(printerName, null)));
            if (services.length == 0) {
                throw new IllegalStateException("printer not found: " + printerName);
            }
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintService(services[0]);
            PrintRequestAttributeSet request = new HashPrintRequestAttributeSet();
            request.add(new MediaPrintableArea(0f, 0f, print.getPageWidth() / 72f, print.getPageHeight() / 72f, MediaPrintableArea.INCH));
            if (showDialog && !job.printDialog(request)) {
                return;
            }
            // a paper size from the dialog makes Java print inside its default one-inch margins
            request.remove(Media.class);
            SimplePrintServiceExporterConfiguration config = new SimplePrintServiceExporterConfiguration();
            config.setPrintService(job.getPrintService());
            config.setPrintRequestAttributeSet(request);
            config.setDisplayPageDialog(false);
            config.setDisplayPrintDialog(false);
            JRPrintServiceExporter exporter = new JRPrintServiceExporter();
            exporter.setExporterInput(new SimpleExporterInput(print));
            exporter.setConfiguration(config);
            exporter.exportReport();
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints on the default printer.
     */
    public static void printJasperReport(JasperReport report, Map<String, Object> params, JRDataSource ds, boolean showDialog) {
        try {
            JasperPrintManager.printReport(JasperFillManager.fillReport(report, params, ds), showDialog);
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
