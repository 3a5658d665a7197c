// Thin alias of com.facebook.binaryresource.FileBinaryResource (obfuscated name com.facebook.a.b_2): hands on to the served Fresco 1.3.0.
package com.facebook.a;

import com.facebook.binaryresource.FileBinaryResource;

import java.io.File;

public final class b_2 {

    private final FileBinaryResource resource;

    public b_2(FileBinaryResource resource) {
        this.resource = resource;
    }

    /** getFile() */
    public File c() {
        return resource.getFile();
    }
}
