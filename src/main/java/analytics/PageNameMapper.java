/*
 * Translates internal screen names and link type codes into the names used by tracking, through
 * two independent static lookups that share no state. Each method returns an empty string for null
 * or blank input, a fixed tracking name for a value it recognises, and the input itself otherwise.
 */
package analytics;

import kotlin.text.StringsKt;

public abstract class PageNameMapper {
    /** Maps an internal screen name to its tracking page name; unknown names pass through unchanged. */
    public static final String mapPageName(String pageName) {
        // StringsKt.isBlank from the Kotlin standard library also treats whitespace-only input as
        // blank, so "  " yields "" instead of passing through.
        if (pageName != null && !StringsKt.isBlank(pageName)) {
            // The switch branches on String.hashCode and each case then confirms with equals,
            // because different strings can share a hash; a hash match whose equals check fails
            // breaks out to the pass-through return.
            switch (pageName.hashCode()) {
                case -2063150295:
                    if (pageName.equals("Category_Products_Page")) {
                        return "CategoryProductList";
                    }
                    break;
                case -1659635682:
                    if (pageName.equals("Home_Scan_v2")) {
                        return "ScanPage";
                    }
                    break;
                case -1526528403:
                    if (pageName.equals("Shopping_Cart_View")) {
                        return "Cart";
                    }
                    break;
                case -898933882:
                    if (pageName.equals("Home_Search_Page")) {
                        return "SearchProductList";
                    }
                    break;
                case -847329937:
                    if (pageName.equals("Homepage_AllSports")) {
                        return "SportPage";
                    }
                    break;
                case -691294065:
                    if (pageName.equals("Edit_Cart_View")) {
                        return "EditCart";
                    }
                    break;
                case -421681106:
                    if (pageName.equals("HomePage")) {
                        return "HomePage";
                    }
                    break;
                // Both this case and the "Order-Product-Details" case yield "OrderDetails", so a
                // tracking name cannot always be mapped back to one screen.
                case -166350326:
                    if (pageName.equals("Bill_Details")) {
                        return "OrderDetails";
                    }
                    break;
                case 76394992:
                    if (pageName.equals("Solvovan")) {
                        return "Solvovan";
                    }
                    break;
                case 370759346:
                    if (pageName.equals("Product_Details")) {
                        return "ProductPage";
                    }
                    break;
                case 1271467653:
                    if (pageName.equals("Order-Product-Details")) {
                        return "OrderDetails";
                    }
                    break;
            }
            // Because equals is case-sensitive, a variant such as "homepage" is not matched and is
            // returned as is.
            return pageName;
        }
        // Null and blank input both collapse to the empty string, so callers never receive null.
        return "";
    }

    /** Maps a link type code to its tracking name; unknown codes pass through unchanged. */
    public static final String mapLinkType(String linkType) {
        if (linkType != null && !StringsKt.isBlank(linkType)) {
            // A string switch compares with equals, so codes are case-sensitive; "ordertracking"
            // and "orderTrack" share one result by falling through.
            switch (linkType) {
                case "ordertracking":
                case "orderTrack":
                    return "OrderTrack";
                case "youtube":
                    return "Youtube";
                case "c":
                    return "Category";
                case "p":
                    return "Product";
                case "s":
                    return "Search";
                case "web":
                    return "Webage";
                case "cart":
                    return "Cart";
                // "page" maps to the same name "Solvovan" that mapPageName returns for the "Solvovan"
                // screen.
                case "page":
                    return "Solvovan";
                default:
                    return linkType;
            }
        }
        // Follows the same blank rule as mapPageName, so "\t" gives "".
        return "";
    }
}
