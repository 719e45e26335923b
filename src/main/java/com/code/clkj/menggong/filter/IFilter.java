/*
 * Contract for a texture filter: callers set the texture size, draw with a matrix and vertex and
 * texture buffers, then release the program.
 */
package com.code.clkj.menggong.filter;

import java.nio.FloatBuffer;

public interface IFilter {

    int getTextureTarget();

    void setTextureSize(int width, int height);

    void onDraw(float[] mvpMatrix, FloatBuffer vertexBuf,
                int verticesOffset, int verticesDataPerSize,
                int verticesCount, int vertexStride,
                FloatBuffer textureBuf,
                int textureOffset, int textureStride);

    void releaseProgram();

}
