/*
 * Plain JUnit tests of OptionWidget read from JSON. initialUserDatas must store the widget's
 * selection and data node, but only for an id not yet present and never when a persistent user
 * value is flagged. getItemIntId must change with the title, icon and item id but not with
 * selection.
 */
package com.jalvivio.models.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalvivio.models.ScreenContext;

import org.junit.Test;

public class OptionWidgetTest {
    /**
     * One option with data, selection, group, title and icon, plus an extra key that the reader
     * must skip.
     */
    static final String JSON = "{\"item_id\":\"opt-1\",\"data\":{\"sku\":\"A1\"},\"is_selected\":true,"
            + "\"group\":{\"id\":\"size\"},\"title\":{\"value\":\"Large\"},\"icon\":{\"icon_id\":\"big\"},\"extra\":1}";

    OptionWidget read(String json) throws Exception {
        return new ObjectMapper().readValue(json, OptionWidget.class);
    }

    @Test
    public void initialUserDatasStoresSelectionOnlyWhenAbsent() throws Exception {
        OptionWidget widget = read(JSON);
        ScreenContext screenContext = new ScreenContext();
        widget.initialUserDatas(screenContext);
        assertTrue(screenContext.getUserData("opt-1").value);
        // The same node, not a copy, so changes through either reference show in both.
        assertSame(widget.getData(), screenContext.getUserData("opt-1").data);
        assertEquals("A1", widget.getData().get("sku").asText());
        // The preset false entry must survive the second call, because existing values win.
        screenContext.putUserData("opt-1", false, null);
        widget.initialUserDatas(screenContext);
        assertFalse(screenContext.getUserData("opt-1").value);
    }

    @Test
    public void initialUserDatasLeavesPersistentValues() throws Exception {
        ScreenContext screenContext = new ScreenContext();
        read(JSON.replace("{\"item_id\"", "{\"has_persistent_user_value\":true,\"item_id\"")).initialUserDatas(screenContext);
        assertFalse(screenContext.hasUserData("opt-1"));
    }

    @Test
    public void hashFollowsContentNotSelection() throws Exception {
        OptionWidget widget = read(JSON);
        int id = widget.getItemIntId();
        // Flipping selection must leave the id unchanged, so selection is not part of the hashed
        // content.
        widget.setSelected(false);
        assertEquals(id, widget.getItemIntId());
        assertEquals(id, read(JSON).getItemIntId());
        assertNotEquals(id, read(JSON.replace("Large", "Small")).getItemIntId());
        assertNotEquals(id, read(JSON.replace("big", "huge")).getItemIntId());
        assertNotEquals(id, read(JSON.replace("opt-1", "opt-2")).getItemIntId());
    }
}
