// Stand-in for the iFlytek speech SDK: a synthesis error (the stand-in never fails).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
