// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector, package com.luck.picture.lib),
// which no registry here serves: the selection-mode constants the callers pass.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One picture at most. */
    public static final int SINGLE = 1;
    /** Several pictures, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
