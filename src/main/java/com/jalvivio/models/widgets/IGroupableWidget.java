/*
 * Implemented by widgets that report the Group they belong to.
 */
package com.jalvivio.models.widgets;

import com.jalvivio.models.Group;

public interface IGroupableWidget {
    Group getGroup();
}
