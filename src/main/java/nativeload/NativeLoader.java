/*
 * Loads the listed native libraries once per instance while pending stays false, and remembers the
 * outcome. loadLibraries reports it as a boolean; ensureLoaded turns failure into a
 * LibraryLoadException carrying the captured UnsatisfiedLinkError.
 */
package nativeload;

import java.util.ArrayList;

import exceptions.LibraryLoadException;

/* Nativ代码加载 */
public final class NativeLoader implements LibraryLoader
{
    /** 拥有的nativ库集合 */
    public final static ArrayList<String> libraries = new ArrayList<String>(){{add("conceal");}};

    /** 是否仍需尝试加载native库 */
    public boolean pending;
    /** 加载后的,是否已经加载 */
    public boolean loaded;
    /** 加载时的错误 */
    public volatile UnsatisfiedLinkError loadError;

    public NativeLoader()
    {
        this.pending = true;
        this.loaded = false;
        this.loadError = null;
    }

    /** 加载 */
    @Override
    public synchronized void ensureLoaded() throws LibraryLoadException
    {
        if (!this.loadLibraries())
        {
            throw new LibraryLoadException(this.loadError);
        }
    }
    /** 加载所有库 */
    public synchronized boolean loadLibraries()
    {
        // After the first attempt, success or failure, later calls return the cached result
        // without retrying.
        if (!this.pending)
        {
            return this.loaded;
        }
        try
        {
            /* 所有native库 */
            for(String library : NativeLoader.libraries)
            {
                // Stops at the first library that fails; libraries loaded before it stay loaded.
                System.loadLibrary(library);
            }
            this.loaded = true;
        }catch (UnsatisfiedLinkError error)
        {
            this.loadError = error;
            this.loaded = false;
        }
        this.pending = false;
        return this.loaded;
    }

}
