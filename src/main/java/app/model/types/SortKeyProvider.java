/*
 * Static holder of fixed search index names, an ordered list of banner and product floor slot
 * names, and one mutable process-wide enabled flag that starts as false.
 */
package app.model.types;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SortKeyProvider {
    private static final List<String> bannerNames = CollectionsKt.listOf("MainBanner1",
            "MainBanner2", "MainBanner3", "MainBanner4",
            "MainBanner5", "ProductFloor1", "ProductFloor2", "ProductFloor3", "ProductFloor4",
            "ProductFloor5");
    /**
     * Starts as false and changes only through setEnabled; every caller reads and writes this one
     * static value.
     */
    private static boolean enabled = false;
    private static final String indexName = "ami_preprod_pim";
    private static final String categoryIndexName = "ami_preprod_pim_category";

    public static String getCategoryIndexName() {
        return categoryIndexName;
    }

    public static String getIndexName() {
        return indexName;
    }

    public static List<String> getBannerNames() {
        return bannerNames;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
