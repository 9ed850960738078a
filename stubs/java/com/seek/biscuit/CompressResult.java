// Stand-in for Biscuit (com.seek.biscuit), which no registry here serves: only the members this app uses.
package com.seek.biscuit;

import java.util.ArrayList;

/** The outcome of one asyncCompress(): where each compressed image went, and which sources failed. */
public class CompressResult {
    public final ArrayList<String> mSuccessPaths = new ArrayList<>();
    public final ArrayList<String> mExceptionPaths = new ArrayList<>();
}
