/*
 * Keeps the last ten touch points in a ring buffer, drops any point closer than threshold on both
 * axes to the newest one, and reports the signed horizontal step of each accepted point. head is
 * the next slot to write and count the number filled, so the oldest sample sits at slot 0 until
 * the buffer fills and at head afterwards.
 */
package com.game.PoolMania.screen;

class TouchHistory
{
  int count;
  int head;
  final TouchSample[] samples;
  int threshold;
  
  TouchHistory()
  {
	  samples = new TouchSample[10];
    for (int i = 0; i < samples.length; i++) {
      samples[i] = new TouchSample();
    }
  }
  
  // Returns the horizontal move from the newest sample; moves below the threshold are not recorded and return 0.
  int addSample(int x, int y, float time) {
    int moveX = 0;
    
    if (count > 0)
    {
      int newest = getNewestIndex();
      int dx = x - samples[newest].touchX;
      int dy = y - samples[newest].touchY;
      dx = dx < 0 ? -dx : dx;
      dy = dy < 0 ? -dy : dy;
      
      if ((dx < threshold) && (dy < threshold)) {
        return moveX;
      }
      
      moveX = x - samples[newest].touchX;
    }
    
    samples[head].touchX = x;
    samples[head].touchY = y;
    samples[head].time = time;
    head += 1;
    if (head >= getCapacity()) {
      head = 0;
    }
    if (count < getCapacity()) {
      count += 1;
    }
    
    return moveX;
  }
  
  /**
   * Unlike resetIndices this also zeroes threshold, after which no point is ever dropped.
   */
  void reset() {
    head = 0;
    count = 0;
    threshold = 0;
  }
  
  void setThreshold(int value) {
    threshold = value;
  }
  
  TouchSample sampleAt(int index) {
    return count > 0 ? samples[((getOldestIndex() + index) % count)] : samples[0];
  }
  
  void resetIndices() {
    head = 0;
    count = 0;
  }
  
  int getCapacity() {
    return 10;
  }
  
  int getCount() {
    return count;
  }
  
  int getOldestIndex() {
    return count < getCapacity() ? 0 : head;
  }
  
  int getNewestIndex() {
    // When the buffer is full, head holds the oldest sample, so head + 9 wraps to the newest;
    // otherwise head equals count, and the result is count − 1.
    return count > 0 ? (head + count - 1) % count : 0;
  }
}
