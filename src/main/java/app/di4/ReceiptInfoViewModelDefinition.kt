package app.di4

import app.shop.viewmodel.ReceiptInfoViewModel
import g10.a_2
import j10.b_2

object ReceiptInfoViewModelDefinition : Function2<b_2, a_2, ReceiptInfoViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh ReceiptInfoViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): ReceiptInfoViewModel =
        ReceiptInfoViewModel()
}
