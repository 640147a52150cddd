// Stand-in for androidvimeoplayer's player options.
package com.ct7ct7ct7.androidvimeoplayer.view;

public class VimeoOptions {
    public String quality = "auto";
}
