// Stand-in for androidvimeoplayer's TextTrack (a subtitle track).
package com.ct7ct7ct7.androidvimeoplayer.model;

public class TextTrack {
    public String label, kind, language;
}
