package app.category;

import org.jetbrains.annotations.NotNull;

import ui.state.ValueHolder;

public interface CategoryItem extends ValueHolder {
// Title resource id
int getTitle();

@Override
Object getValue();

// Value text
@NotNull
String getValueText();

int getTextColor();

int getBackgroundColor();

// Convert to the post category model
@NotNull
PostCategory toPostCategory();
}
