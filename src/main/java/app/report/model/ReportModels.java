/*
 * Holds report export types: a PDF or CSV mode and an immutable-reference summary of an app name,
 * a PDF path, an image list and a mode. defaultSummary is built with every default bit set, so it
 * holds empty strings, a fresh empty list and PDF mode.
 */
package app.report.model;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReportModels {

    /**
     * Always null; no instance is ever created.
     */
    public static final ReportModels instance = null;

    /**
     * Static but not final, so it can be swapped; its list is a mutable ArrayList.
     */
    public static SummaryData defaultSummary = new SummaryData(null, null, null, null, 15);

    public static enum ExportMode {
        PDF,
        CSV
    }

    public static final class SummaryData {

        public final String appname;

        public final String pdfPath;

        public final List<String> imageListGson;

        public final ExportMode mode;

        public SummaryData() {
            // Mask 15 sets all four bits, giving empty strings, a new empty list and PDF mode.
            this(null, null, null, null, 15);
        }

        /**
         * Bit 1 replaces appname with "", 2 pdfPath with "", 4 the list with a new ArrayList and 8
         * the mode with PDF. An unmasked null throws. The list given is stored as is, so later
         * changes to it show in equals and hashCode.
         */
        public SummaryData(String appname, String pdfPath, List list, ExportMode mode, int defaults) {
            appname = (defaults & 1) != 0 ? "" : appname;
            pdfPath = (defaults & 2) != 0 ? "" : pdfPath;
            List<String> imageList = (defaults & 4) != 0 ? new ArrayList<>() : list;
            mode = (defaults & 8) != 0 ? ExportMode.PDF : mode;
            Objects.requireNonNull(appname, "appname");
            Objects.requireNonNull(pdfPath, "pdfPath");
            Objects.requireNonNull(imageList, "imageListGson");
            Objects.requireNonNull(mode, "mode");
            this.appname = appname;
            this.pdfPath = pdfPath;
            this.imageListGson = imageList;
            this.mode = mode;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SummaryData) {
                    SummaryData summaryData = (SummaryData) other;
                    // Lists are compared by content through List.equals, so two summaries built
                    // from equal lists are equal.
                    if (Objects.equals(this.appname, summaryData.appname) && Objects.equals(this.pdfPath, summaryData.pdfPath) && Objects.equals(this.imageListGson, summaryData.imageListGson) && Objects.equals(this.mode, summaryData.mode)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String appname = this.appname;
            int result = (appname != null ? appname.hashCode() : 0) * 31;
            String pdfPath = this.pdfPath;
            result = (result + (pdfPath != null ? pdfPath.hashCode() : 0)) * 31;
            List<String> imageList = this.imageListGson;
            result = (result + (imageList != null ? imageList.hashCode() : 0)) * 31;
            ExportMode exportMode = this.mode;
            return result + (exportMode != null ? exportMode.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("SummaryData(appname=");
            builder.append(this.appname);
            builder.append(", pdfPath=");
            builder.append(this.pdfPath);
            builder.append(", imageListGson=");
            builder.append(this.imageListGson);
            builder.append(", mode=");
            builder.append(this.mode);
            builder.append(")");
            return builder.toString();
        }
    }
}
