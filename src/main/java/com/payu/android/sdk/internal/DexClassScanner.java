/*
 * Loads the classes in the app's dex file, read from applicationInfo.sourceDir, whose lowercased
 * names start with packagePrefix, and returns them as a set. Classes are loaded through the
 * current thread's context class loader. An IO, class-lookup or null-pointer failure returns an
 * empty set instead, and the finally block closes the dex file on both the success and failure
 * paths.
 */
package com.payu.android.sdk.internal;

import android.content.pm.ApplicationInfo;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;

public class DexClassScanner {

    public String packagePrefix;
    public ApplicationInfo applicationInfo;

    public DexClassScanner(String packagePrefix, ApplicationInfo applicationInfo) {
        this.packagePrefix = packagePrefix;
        this.applicationInfo = applicationInfo;
    }

    public final Set<Class<?>> findClasses() {
        DexFile dexfile = null;
        try {
            String thisClassPath = applicationInfo.sourceDir;
            Set<Class<?>> classSet = ClassScanner.newSet();

            dexfile = new DexFile(thisClassPath);
            Enumeration<String> classNameEnumerator = dexfile.entries();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            while (classNameEnumerator.hasMoreElements()) {
                String className = classNameEnumerator.nextElement();
                // Only the class name is lowercased, so a prefix holding uppercase letters can
                // never match; prefix "com.payu" matches "com.PayU.Foo" because that name becomes
                // "com.payu.foo".
                if (className.toLowerCase().startsWith(packagePrefix)) {
                    Class clazz = classLoader.loadClass(className);
                    classSet.add(clazz);
                }
            }
            return classSet;
        } catch (final IOException e) {
            // A single class that fails to load discards every class already collected, and the
            // whole result becomes empty.
            return Collections.emptySet();
        } catch (final ClassNotFoundException e) {
            return Collections.emptySet();
        } catch (final NullPointerException e) {
            return Collections.emptySet();
        } finally {
            // dexfile is still null if the DexFile constructor threw, so there is nothing to close
            // then.
            if (dexfile != null) {
                try {
                    dexfile.close();
                } catch (final IOException e) {
                    // closing failure is ignored
                }
            }
        }
    }

}
