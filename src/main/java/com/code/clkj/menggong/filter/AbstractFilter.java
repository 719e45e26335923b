/*
 * Abstract base that splits a GLSL-based texture draw into steps a subclass supplies: creating a
 * program, reading shader variable locations, binding a texture and vertex data, drawing, and then
 * unbinding. It defines no concrete method, so the caller must sequence these calls itself.
 */
package com.code.clkj.menggong.filter;

import android.content.Context;

import java.nio.FloatBuffer;

abstract public class AbstractFilter {

    abstract protected void bindTexture(int textureId);
    abstract protected void unbindTexture();
    abstract protected  int createProgram(Context context);
    abstract protected  void getGLSLValues();
    abstract protected  void useProgram();
    abstract protected  void disuseProgram();
    abstract protected  void drawArrays(int verticesOffset, int verticesDataPerSize);
    abstract protected  void bindGLSLValues(float[] matrix, FloatBuffer vertexBuf, int verticesOffset, int verticesDataPerSize, FloatBuffer textureBuf, int textureOffset);
    abstract protected  void unbindGLSLValues();


}
