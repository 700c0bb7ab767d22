// Stand-in for the gun mod's AttachmentHost: an item that takes attachments.
package com.vicmatskiv.pointblank.attachment;

import java.util.List;

public interface AttachmentHost {
    List<Attachment> getCompatibleAttachments();
}
