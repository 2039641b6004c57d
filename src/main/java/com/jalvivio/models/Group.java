/*
 * JSON model holding only a group's id; other input fields are skipped.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Group {
    @JsonProperty("id") String id;
}
