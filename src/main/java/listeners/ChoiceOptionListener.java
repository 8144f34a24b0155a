package listeners;

import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for handling the choice of an option in a multiple-choice question.
 */
public interface ChoiceOptionListener {
    /**
     * Invoked when an option is chosen.
     *
     * @param option The chosen option.
     */
    void onOptionChosen(@NotNull ChoiceQuestion.Option option);
}
