/*
 * JSON model naming one integration and its version. Code can build it directly, or Jackson can
 * read it, skipping unknown fields.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Integration {
    @JsonProperty("name") String name;
    @JsonProperty("version") String version;

    /**
     * No-arg constructor for Jackson.
     */
    public Integration() {
    }

    public Integration(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
