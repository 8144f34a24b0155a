package app.billing.result

class PurchasesResult {
    // Every instance equals every other one; hashing is not supported.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasesResult) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Fixed text with both fields shown as null for any instance.
     */
    override fun toString(): String = "PurchasesResult(billingResult=null, purchasesList=null)"
}
