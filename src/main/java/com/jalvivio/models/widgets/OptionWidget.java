/*
 * Selectable option on a screen, deserialized by Jackson, with a title, description, image, on/off
 * texts and icons, plus an optional group. initialUserDatas seeds the ScreenContext with the
 * widget's starting selection and data, and later state lives in that context. getUiHashCode folds
 * the visual fields into the superclass hash, and getItemIntId reuses it as the item's integer id.
 */
package com.jalvivio.models.widgets;

import com.jalvivio.models.Group;
import com.jalvivio.models.Icon;
import com.jalvivio.models.Image;
import com.jalvivio.models.ScreenContext;
import com.jalvivio.models.Text;
import com.jalvivio.utils.UiHashcodeUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OptionWidget extends ScreenWidget implements IGroupableWidget, ISelectableWidget {

    /**
     * The field initializer supplies false when the key is absent; defaultValue in the annotation
     * is metadata only.
     */
    @JsonProperty(value = "is_selected", defaultValue = "false") boolean isSelected = false;
    /**
     * When true, initialUserDatas never writes an entry, leaving whatever the context already
     * holds.
     */
    @JsonProperty(value = "has_persistent_user_value", defaultValue = "false") boolean hasPersistentUserValue;
    @JsonProperty Group group;
    @JsonProperty Image image;
    @JsonProperty Text title;
    @JsonProperty Text description;

    @JsonProperty("value_on") Text valueOn;
    @JsonProperty("value_off") Text valueOff;

    @JsonProperty("icon") Icon icon;
    @JsonProperty("icon_on") Icon iconOn;
    @JsonProperty("icon_off") Icon iconOff;

    //---------- metody ----------
    public void initialUserDatas(ScreenContext screenContext) {
        // Stores the initial selection only when the screen context holds no entry for itemId yet.
        // Persistent values are never overwritten here.
        if (!screenContext.hasUserData(itemId) && !this.hasPersistentUserValue)
            screenContext.putUserData(itemId, isSelected, data);

    }


    public ObjectNode getData() {
        return data;
    }

    public Text getDescription() {
        return description;
    }

    public Group getGroup() {
        return group;
    }

    public float getHeightEstimation(ScreenContext screenContext) {
        // A fixed estimate that ignores the screen context.
        return 61;
    }

    public Icon getIcon() {
        return icon;
    }

    public Icon getIconOff() {
        return iconOff;
    }

    public Icon getIconOn() {
        return iconOn;
    }

    public Image getImage() {
        return image;
    }

    public int getItemIntId() {
        return this.getUiHashCode();
    }

    public Text getTitle() {
        return title;
    }


    public Text getValueOff() {
        return valueOff;
    }

    public Text getValueOn() {
        return valueOn;
    }

    public int getUiHashCode() {
        // isSelected, group and hasPersistentUserValue are not folded in, so toggling the
        // selection leaves the hash, and thus getItemIntId, unchanged.
        return UiHashcodeUtil
                .getWithSuper(super.getUiHashCode(), image, title, description, valueOn, valueOff, icon, iconOff, iconOn);
    }

    public boolean hasPersistentUserValue() {
        return hasPersistentUserValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this object; the ScreenContext entry written by initialUserDatas is not
     * updated.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
