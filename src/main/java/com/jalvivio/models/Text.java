/*
 * JSON model of a single text value, with extra fields skipped; it hashes as the value's string
 * hash, or 0 when null.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Text {
    @JsonProperty("value") String value;

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
