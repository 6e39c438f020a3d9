/*
 * One recorded touch point and its time, kept for TouchHistory.
 */
package com.game.PoolMania.screen;

class TouchSample
{
  float time;
  int touchX;
  int touchY;
}
