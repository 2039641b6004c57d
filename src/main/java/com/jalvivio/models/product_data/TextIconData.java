/*
 * Product data entry that pairs a text value with an icon, a link and a behavior, filled by
 * Jackson. getIconPath picks a local icon file when an icon id is present and falls back to the
 * url otherwise.
 */
package com.jalvivio.models.product_data;

import android.content.Context;

import com.jalvivio.JalvivioApplication;
import com.jalvivio.models.Behavior;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;

@JsonIgnoreProperties (ignoreUnknown=true)
public class TextIconData extends ProductData {
    @JsonProperty Behavior behavior;
    @JsonProperty("icon_id") String iconId;
    @JsonProperty String url;
    @JsonProperty String value;

    public Behavior getBehavior() {
        return behavior;
    }

    public String getIconId() {
        return iconId;
    }

    @Deprecated
    public String getIconResourceKey() {
        // replace removes every ".png" occurrence, not just a trailing one.
        return iconId.replace(".png","");
    }

    public String getIconPath(Context context) {
        // Null or empty id falls back to url, which may itself be null.
        if(iconId == null || iconId.equals("")){
            return url;
        }else{
            // Adds ".png" only when missing: "star" and "star.png" both give "star.png" inside the
            // icons directory.
            return new File(JalvivioApplication.getIconsDir(context), this.iconId.endsWith(".png") ? this.iconId : this.iconId+".png").getAbsolutePath();
        }
    }

    @Deprecated
    public int getIconRID(Context context) {
        // Returns -1 for a missing id; getIdentifier returns 0 when no drawable matches, so
        // callers see two different "not found" values.
        if(iconId == null) return -1;
        return context.getResources().getIdentifier(this.getIconResourceKey(), "drawable", context.getPackageName());
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }
}
