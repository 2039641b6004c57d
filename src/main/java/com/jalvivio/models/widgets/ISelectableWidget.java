/*
 * Implemented by widgets whose selected flag can be read and changed.
 */
package com.jalvivio.models.widgets;

public interface ISelectableWidget {
    boolean isSelected();

    void setSelected(boolean selected);
}
