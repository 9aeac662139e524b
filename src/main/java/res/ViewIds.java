/*
 * Exposes view ids from the generated R class as static constants, so code can name views through
 * res.ViewIds. Each field copies the R.id value of the same name, so a view id that no layout
 * declares fails compilation here. The entries follow case-sensitive name order, so bottomBar
 * comes before bottom_bar_price.
 */
package res;

import com.norvino.beneficiary.R;

/** The view ids that the view bindings look up. */
public final class ViewIds {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private ViewIds() {}

    public static final int action_close = R.id.action_close;
    public static final int apply_button = R.id.apply_button;
    /**
     * This is a view id in camel case, as its R.id name is; LayoutIds.bottom_bar is a layout, a
     * different resource type with its own value.
     */
    public static final int bottomBar = R.id.bottomBar;
    public static final int bottom_bar_price = R.id.bottom_bar_price;
    public static final int bottom_bar_price_button = R.id.bottom_bar_price_button;
    public static final int bottom_bar_price_button_placeholder = R.id.bottom_bar_price_button_placeholder;
    public static final int clear_all = R.id.clear_all;
    public static final int confirmation_recipe_list = R.id.confirmation_recipe_list;
    public static final int custom_toolbar = R.id.custom_toolbar;
    public static final int divider = R.id.divider;
    public static final int empty_state = R.id.empty_state;
    public static final int empty_view = R.id.empty_view;
    public static final int filter_layout = R.id.filter_layout;
    /**
     * Same name as the layout id in LayoutIds but a different value, because R.id and R.layout are
     * separate resource types.
     */
    public static final int filter_section = R.id.filter_section;
    public static final int item_icon = R.id.item_icon;
    public static final int item_text = R.id.item_text;
    public static final int label_icon = R.id.label_icon;
    public static final int label_text = R.id.label_text;
    public static final int loading_dots = R.id.loading_dots;
    public static final int loading_shimmer = R.id.loading_shimmer;
    public static final int location = R.id.location;
    public static final int persons_icon = R.id.persons_icon;
    public static final int persons_text = R.id.persons_text;
    public static final int processing_payment_loading_dots = R.id.processing_payment_loading_dots;
    public static final int processing_payment_message = R.id.processing_payment_message;
    public static final int product_discount = R.id.product_discount;
    public static final int product_discount_tag = R.id.product_discount_tag;
    public static final int product_list_app_bar_layout = R.id.product_list_app_bar_layout;
    /**
     * The list screen's recycler; shipping_config_recycler below is a separate id, so the two
     * lists never share a lookup.
     */
    public static final int product_list_recycler = R.id.product_list_recycler;
    public static final int product_list_toolbar = R.id.product_list_toolbar;
    public static final int product_price = R.id.product_price;
    public static final int product_rating = R.id.product_rating;
    public static final int promo_code_discount = R.id.promo_code_discount;
    public static final int promo_code_label = R.id.promo_code_label;
    public static final int promo_code_status = R.id.promo_code_status;
    public static final int promo_code_value = R.id.promo_code_value;
    public static final int recipe_header_image = R.id.recipe_header_image;
    public static final int recipe_header_sub_title = R.id.recipe_header_sub_title;
    public static final int recipe_header_title = R.id.recipe_header_title;
    public static final int shipping_config_recycler = R.id.shipping_config_recycler;
    public static final int toolbar_subtitle = R.id.toolbar_subtitle;
    public static final int toolbar_title = R.id.toolbar_title;
}
