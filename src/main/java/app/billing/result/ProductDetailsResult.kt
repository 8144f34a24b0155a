package app.billing.result

class ProductDetailsResult {
    // Every instance equals every other one; hashing is not supported.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsResult) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * The text is fixed and shows both fields as null for every instance.
     */
    override fun toString(): String = "ProductDetailsResult(billingResult=null, productDetailsList=null)"
}
