/*
 * Empty JSON model; any input object maps to an empty instance.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Migration {
}
