/*
 * Stand-in for the speech recognition SDK's result candidate (not served by any registry): one
 * recognized wording of a sentence.
 */
package com.baidu.voicerecognition.android;

public class Candidate {

    private final String mWord;

    public Candidate(String word) {
        mWord = word;
    }

    public String getWord() {
        return mWord;
    }
}
