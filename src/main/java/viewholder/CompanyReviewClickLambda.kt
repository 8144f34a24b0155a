/*
 * Reports its fixed company to the holder's listener when invoked, selecting that company.
 */
package viewholder

import com.obtefen.gale.mvvm.model.data.rate.Company

private class CompanyReviewClickLambda(
    private val holder: CompanyReviewViewHolder,
    private val company: Company
) : () -> Unit {

    override fun invoke() {
        holder.listener.onCompanySelected(company)
    }
}
