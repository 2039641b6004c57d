/*
 * Follows the 31-multiplier scheme of Objects.hash; for example, super 2 with the single part "a"
 * gives 62 + 128 = 190.
 */
package com.jalvivio.utils;

import java.util.Arrays;

public class UiHashcodeUtil {

    /**
     * Combines the super hash with the hashes of the parts; a null part hashes to 0.
     */
    public static int getWithSuper(int superHashCode, Object... parts) {
        return 31 * superHashCode + Arrays.hashCode(parts);
    }
}
