/*
 * Robolectric tests of icon resolution in TextIconData read from JSON. An id becomes a .png file
 * in the icons folder. An empty id falls back to the url. The drawable lookup gives -1 when there
 * is no id and 0 when the id names no resource.
 */
package com.jalvivio.models.product_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextIconDataTest {
    Context context = RuntimeEnvironment.getApplication();

    TextIconData read(String json) throws Exception {
        return new ObjectMapper().readValue(json, TextIconData.class);
    }

    @Test
    public void iconPathIsInTheIconsDir() throws Exception {
        TextIconData data = read("{\"icon_id\":\"cart\",\"url\":\"https://cdn.example/cart.png\",\"value\":\"Cart\",\"behavior\":{},\"extra\":1}");
        String expected = new File(new File(context.getFilesDir(), "icons"), "cart.png").getAbsolutePath();
        assertEquals(expected, data.getIconPath(context));
        // An id that already ends in .png gets no second extension.
        assertEquals(expected, read("{\"icon_id\":\"cart.png\"}").getIconPath(context));
        assertEquals("Cart", data.getValue());
    }

    @Test
    public void noIconFallsBackToUrl() throws Exception {
        assertEquals("https://cdn.example/a.png", read("{\"icon_id\":\"\",\"url\":\"https://cdn.example/a.png\"}").getIconPath(context));
        // With neither an id nor a url, the path is null.
        assertNull(read("{}").getIconPath(context));
    }

    @Test
    public void drawableIdLookup() throws Exception {
        assertEquals(-1, read("{}").getIconRID(context));
        assertEquals(0, read("{\"icon_id\":\"missing.png\"}").getIconRID(context));
    }
}
