/* Stand-in for the C++ game's native library cocos2dcpp (the game is not part of this project):
   only the two natives that com.wrapper.CWrapper declares. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_wrapper_CWrapper_printSomething(JNIEnv *env, jclass cls) {
    fprintf(stderr, "cocos2dcpp: printSomething\n");
    fflush(stderr);
}

JNIEXPORT jint JNICALL Java_com_wrapper_CWrapper_saveGame(JNIEnv *env, jclass cls) {
    fprintf(stderr, "cocos2dcpp: saveGame\n");
    fflush(stderr);
    return 0;
}
