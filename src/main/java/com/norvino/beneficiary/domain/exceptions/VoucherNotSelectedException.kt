/*
 * An IllegalStateException whose message always says no voucher is selected.
 */
package com.norvino.beneficiary.domain.exceptions

class VoucherNotSelectedException : IllegalStateException("No voucher is selected")
