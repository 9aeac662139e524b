/*
 * Exposes string resource ids as static constants, so code can name strings through StringRes. R
 * resolves to the resources package's own class without an import. The class shares its simple
 * name with androidx.annotation.StringRes, which InfoBox.kt uses, so a file needing both must
 * alias one of them.
 */
package resources;

/** The app's strings that its code names. */
public final class StringRes {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private StringRes() {}

    /**
     * The voucher list fills the "brand" placeholder of this string after loading it.
     */
    public static final int voucher_n = R.string.voucher_n;
    public static final int expires_on = R.string.expires_on;
    public static final int box_options_find_experience_title = R.string.box_options_find_experience_title;
    public static final int no_experiences_exchange_btn = R.string.no_experiences_exchange_btn;
    public static final int homepage_unavailable_boxes_title = R.string.homepage_unavailable_boxes_title;
    public static final int homepage_section_title_active = R.string.homepage_section_title_active;
    public static final int homepage_section_title_expired = R.string.homepage_section_title_expired;
    public static final int check_in = R.string.check_in;
    public static final int check_out = R.string.check_out;
    public static final int btn_go_to_details = R.string.btn_go_to_details;
    public static final int btn_review_summary = R.string.btn_review_summary;
    public static final int btn_go_to_payment = R.string.btn_go_to_payment;
    public static final int btn_pay_now = R.string.btn_pay_now;
    public static final int btn_buy_now = R.string.btn_buy_now;
}
