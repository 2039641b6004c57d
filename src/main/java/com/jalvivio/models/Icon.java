/*
 * JSON model of an icon's id and url, with other fields skipped; the hash mixes both, so two nulls
 * give 961.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Icon {
    @JsonProperty("icon_id") String iconId;
    @JsonProperty("url") String url;

    @Override
    public int hashCode() {
        return Objects.hash(iconId, url);
    }
}
