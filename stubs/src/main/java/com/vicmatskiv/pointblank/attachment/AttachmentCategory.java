// Stand-in for the gun mod's AttachmentCategory: where on a gun an attachment goes.
package com.vicmatskiv.pointblank.attachment;

public enum AttachmentCategory {
    SCOPE, UNDERBARREL
}
