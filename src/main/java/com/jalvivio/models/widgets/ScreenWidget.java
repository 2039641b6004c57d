/*
 * Shared widget fields: an item id and free-form JSON data, hashed together.
 */
package com.jalvivio.models.widgets;

import com.jalvivio.utils.UiHashcodeUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Base of the widgets a screen is built from.
 */
public abstract class ScreenWidget {
    @JsonProperty("item_id") String itemId;
    @JsonProperty ObjectNode data;

    //---------- metody ----------
    public int getUiHashCode() {
        // Seed 0 leaves just the array hash of itemId and data; when both are null it gives 961.
        return UiHashcodeUtil.getWithSuper(0, itemId, data);
    }
}
