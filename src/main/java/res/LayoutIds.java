/*
 * Exposes layout resource ids from the generated R class as static constants, so code can name
 * layouts through res.LayoutIds. Each field copies the R.layout value of the same name, so a
 * removed or renamed layout fails compilation here. The entries follow name order.
 */
package res;

import com.norvino.beneficiary.R;

/** The layouts that the view bindings inflate. */
public final class LayoutIds {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private LayoutIds() {}

    public static final int bottom_bar = R.layout.bottom_bar;
    /**
     * This is the layout id; ViewIds.filter_section is the R.id value of the same name, and the
     * two are different resource ints.
     */
    public static final int filter_section = R.layout.filter_section;
    public static final int fragment_order_confirmation = R.layout.fragment_order_confirmation;
    public static final int fragment_product_filters = R.layout.fragment_product_filters;
    public static final int fragment_product_list = R.layout.fragment_product_list;
    public static final int fragment_ribbon_banner = R.layout.fragment_ribbon_banner;
    public static final int fragment_shipping_config = R.layout.fragment_shipping_config;
    public static final int person_row = R.layout.person_row;
    public static final int processing_payment_dialog_progress = R.layout.processing_payment_dialog_progress;
    public static final int product_details_header_item = R.layout.product_details_header_item;
    public static final int product_details_what_need_to_know_item = R.layout.product_details_what_need_to_know_item;
    public static final int product_details_whats_included_item = R.layout.product_details_whats_included_item;
    public static final int product_loading_shimmer = R.layout.product_loading_shimmer;
    public static final int shipping_loading_shimmer = R.layout.shipping_loading_shimmer;
    public static final int view_popular_location = R.layout.view_popular_location;
    public static final int view_popular_locations = R.layout.view_popular_locations;
    public static final int view_promo_code_info = R.layout.view_promo_code_info;
    public static final int view_recipe_header_card = R.layout.view_recipe_header_card;
}
