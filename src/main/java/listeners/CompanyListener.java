/*
 * Callback invoked with a selected Company, declared non-null.
 */
package listeners;

import com.obtefen.gale.mvvm.model.data.rate.Company;

import org.jetbrains.annotations.NotNull;

public interface CompanyListener {
    void onCompanySelected(@NotNull Company company);
}
