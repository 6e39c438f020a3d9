/*
 * Shows a score panel in one of four modes (level, finishing, bonus, record), each with its own
 * rows of numbers and two or three ball buttons. A start method stores the numbers, may record a
 * new best, and starts a fade-out. When that fade ends, onFadeOutFinished sees entryState 0 and
 * calls showScreen, which fades in, resets the balls and runs the mode's setup. update stays idle
 * until onFadeInFinished clears transitioning, then steps the mode's stage machine: count-up (0),
 * tier pulses (1), balls sliding in (2) and touch handling (3). Releasing on a ball sets
 * entryState to 1 and fades out again, after which the screen hides and asks the owner session to
 * retry, advance or leave, according to the chosen ball index.
 */
package com.game.PoolMania.screen;

import com.MoreGames.API.MoreGamesApi;
import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.EffectPool;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.layout.LevelData;
import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.LevelScene;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

/**
 * Listens to its own fades: the end of a fade-in unblocks input, and the end of a fade-out either
 * shows the screen or leaves it.
 */
public class GameScreen
  implements TransitionListener
{
  /**
   * Mode values pick the setup in showScreen, the per-frame logic in update and the panel in draw;
   * startLevel accepts any of them, while startHitMode and startRecordMode fix their own.
   */
  static final int MODE_BONUS = 2;
  static final int MODE_FINISHING = 1;
  static final int MODE_LEVEL = 0;
  static final int MODE_RECORD = 3;
  static final int[] bonusDigitFrames;
  static final int[] digitFrames;
  /**
   * Centres of the three tier marks, 148 apart on y 362; tierCount never exceeds 3, so stepIndex
   * stays inside this table.
   */
  static final int[][] slotPositions;
  public boolean active;
  /**
   * Ball index 0, 1 or 2 is also the selectedOption handed to onFadeOutFinished; only level mode
   * hit-tests ball 1.
   */
  AnimatedSprite[] balls = new AnimatedSprite[3];
  int bestScore;
  /**
   * True while the multiplier glow runs in stage 0; the count-up hands over to the tier pulses
   * only once it is false.
   */
  boolean counting;
  /**
   * Float copy of score during the count-up, so that per-frame increments below one point are not
   * lost.
   */
  float displayScore;
  public final EffectPool effects = new EffectPool(3);
  /**
   * 0 means the next fade-out end shows this screen; 1, set by requestExit, means it hides and
   * acts on selectedOption.
   */
  int entryState;
  float glowFade;
  float glowScale;
  int hitCount;
  int missCount;
  int level;
  int levelIndex;
  boolean animating;
  /**
   * Bonus count passed to startLevel; each one adds 1000 to targetScore.
   */
  int multiplier;
  final com.game.PoolMania.gameplay.GameScreen owner;
  float pulseAngle;
  BonusUnlockMenu ratePrompt = new BonusUnlockMenu();
  float pulseScale;
  int score;
  /**
   * -1 until a ball is released on, then that ball's index.
   */
  int selectedOption;
  int stage;
  float stageTimer;
  String backgroundTex;
  int stepIndex;
  int targetScore;
  /**
   * Number of tier marks, 0 to 3, earned by targetScore; the pulse loop runs stepIndex up to this
   * value.
   */
  int tierCount;
  float tickTimer;
  boolean transitioning;
  int attempts;
  int mode;
  
  /**
   * The balls are created only once; resetBalls reconfigures the same objects on each showing.
   */
  public GameScreen(com.game.PoolMania.gameplay.GameScreen session) {
    for (int index = 0; index < 3; index++)
      balls[index] = new AnimatedSprite();
    owner = session;
  }
  
  /**
   * Runs when a start method's fade-out ends with entryState 0; it fades in over the pause-menu
   * texture, and transitioning blocks update until onFadeInFinished.
   */
  private void showScreen() {
    active = true;
    transitioning = true;
    Engine.transition.setListener(this);
    Engine.transition.setTexture("scr_menu_pause.tex", 0, 0);
    Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.2f);
    // resetBalls moves every ball back to its default column at y 500, so the mode setup below
    // must run after it to reposition them.
    resetBalls();
    switch (mode) {
      default:
        break;
      case MODE_FINISHING:
        startFinishing();
        break;
      case MODE_BONUS:
        beginEndAnimation();
        break;
      case MODE_RECORD:
        restoreState();
        break;
      case MODE_LEVEL:
        initLevel();
        // Rate prompt buttons are prepared only in level mode, and only once the prompt is
        // unlocked.
        if(ratePrompt.isUnlocked()) ratePrompt.setupButtons();
        break;
    }
    MoreGamesApi.onScreenShown();
    com.game.PoolMania.GameController.refreshAds();
  }
  
  /**
   * Starts stage 1 with pulseScale = 1 + 6·cos 0 = 7, the size at which a tier mark appears before
   * it shrinks to 1.
   */
  private void resetAnimation()
  {
    this.stage = 1;
    this.stageTimer = 0.0F;
    this.stepIndex = 0;
    this.animating = false;
    this.pulseAngle = 0.0F;
    this.pulseScale = ((float)(1.0D + 6.0D * Math.cos(this.pulseAngle)));
    // Reloads the slot best, which recordScore may already have raised, so from here on level mode
    // shows the new best.
    this.bestScore = CollectionProgress.slotValues[this.levelIndex];
  }
  
  /**
   * Counts tiers against thirds of the level's score target and raises the stored slot best and
   * mark count, never lowering either. Example: a target of 9000 gives steps of 3000; score 5000
   * with multiplier 2 gives 7000, which passes 3000 and 6000 but not 9000, so tierCount is 2.
   */
  private void recordScore()
  {
    // startLevel sets mode before calling this, so the check sees the new mode.
    if (this.mode != MODE_LEVEL) {
      return;
    }
    this.targetScore = (this.score + 1000 * this.multiplier);
    // Integer division: with a target under 3, tierStep is 0 and any non-negative total earns all
    // three tiers.
    int tierStep = LevelData.scoreTargets[this.levelIndex] / 3;
    this.tierCount = 0;
    int threshold = 0;
    for (int index = 0; index < 3; index++)
    {
      threshold += tierStep;
      if (this.targetScore < threshold) {
        break;
      }
      this.tierCount += 1;
    }
    if (CollectionProgress.slotValues[this.levelIndex] < this.targetScore) {
      CollectionProgress.slotValues[this.levelIndex] = this.targetScore;
    }
    if (CollectionProgress.slotMarks[this.levelIndex] < this.tierCount) {
      CollectionProgress.slotMarks[this.levelIndex] = this.tierCount;
    }
  }
  
  /**
   * Same tier count with a fixed step of 1833, so totals of 1833, 3666 and 5499 earn one, two and
   * three marks; a score of 4000 earns 2. Only BasicMode.bestScore is raised, and no slot is
   * touched.
   */
  private void recordBest() {
    this.targetScore = this.score;
    this.tierCount = 0;
    int threshold = 0;
    for (int index = 0; index < 3; index++)
    {
      threshold += 1833;
      if (this.targetScore < threshold) {
        break;
      }
      this.tierCount += 1;
    }
    if (BasicMode.bestScore < this.targetScore) {
      BasicMode.bestScore = this.targetScore;
    }
  }
  
  /**
   * Columns sit at x 107, 340 and 573, all at y 500; state 0 clears any highlight left from an
   * earlier showing.
   */
  void resetBalls()
  {
    this.stageTimer = 0.0F;
    this.tickTimer = 0.0F;
    this.balls[0].drawDepth = 0;
    this.balls[0].setFrames(371, 372, 371, 0);
    this.balls[0].setPosition(107, 500, 185, 80, 92, 40);
    this.balls[1].drawDepth = 0;
    this.balls[1].setFrames(373, 374, 373, 0);
    this.balls[1].setPosition(340, 500, 185, 80, 92, 40);
    this.balls[2].drawDepth = 0;
    this.balls[2].setFrames(370, 372, 370, 0);
    this.balls[2].setPosition(573, 500, 185, 80, 92, 40);
    for (int i = 0; i < 3; i++) {
      this.balls[i].state = 0;
    }
    this.effects.reset();
  }
  
  public void update(float deltaTime) {
    // Input and animation freeze while any fade runs; onFadeInFinished lifts this.
    if ((this.active) && (!this.transitioning)) {
      // While the rate prompt is active it takes every update, and the mode's stage machine stays
      // paused.
      if(this.ratePrompt.active) this.ratePrompt.update(deltaTime);
      else{
    	  switch (this.mode)
		  {

		    case MODE_LEVEL: 
		      updateStandard(deltaTime);
		      // Only level and record modes spawn dust, so only they update the effect pool.
		      this.effects.update(deltaTime);
		      break;
		    case MODE_FINISHING: 
		      updateOuterBalls(deltaTime);
		      break;
		    case MODE_BONUS: 
		      updateCenterlessBalls(deltaTime); break;
		    case MODE_RECORD: 
		      updateAnimatedBalls(deltaTime);
		      this.effects.update(deltaTime); break;
		  }
      }
    }
  }
  
  /**
   * Stores the numbers and starts the fade-out; setup waits until onFadeOutFinished calls
   * showScreen, since entryState is 0.
   */
  public void startLevel(int mode, int levelIndex, int level, int attempts, int bonusScore, int score, String backgroundTex)
  {
    this.entryState = 0;
    beginFadeOut();
    this.mode = mode;
    this.levelIndex = levelIndex;
    this.level = level;
    // Negative attempts are shown as 0.
    this.attempts = (attempts <= 0 ? 0 : attempts);
    this.multiplier = bonusScore;
    this.score = score;
    // Read before recordScore runs, so until resetAnimation reloads it, the panel shows the best
    // from before this round.
    this.bestScore = CollectionProgress.slotValues[this.levelIndex];
    this.selectedOption = -1;
    this.transitioning = true;
    this.backgroundTex = backgroundTex;
    // Must come after mode, levelIndex, score and multiplier are assigned, since it reads all
    // four.
    recordScore();
  }
  
  public void startHitMode(int level, int attempts, int hitCount, int missCount, int score, String backgroundTex)
  {
    this.entryState = 0;
    beginFadeOut();
    this.mode = MODE_BONUS;
    this.level = level;
    this.attempts = (attempts <= 0 ? 0 : attempts);
    this.hitCount = hitCount;
    this.missCount = missCount;
    this.score = score;
    // Bonus mode records no score and only shows LevelScene.bestScore.
    this.bestScore = LevelScene.bestScore;
    this.selectedOption = -1;
    this.transitioning = true;
    this.backgroundTex = backgroundTex;
    // Runs again in showScreen, because resetBalls there moves the balls back.
    beginEndAnimation();
  }
  
  public void startRecordMode(int level, int attempts, int score, String backgroundTex)
  {
    this.entryState = 0;
    beginFadeOut();
    this.mode = MODE_RECORD;
    this.level = level;
    this.attempts = (attempts <= 0 ? 0 : attempts);
    this.score = score;
    // Taken before recordBest can raise BasicMode.bestScore, so the panel shows the previous best.
    this.bestScore = BasicMode.bestScore;
    this.selectedOption = -1;
    this.transitioning = true;
    this.backgroundTex = backgroundTex;
    this.effects.reset();
    recordBest();
  }
  
  public void requestExit() {
    this.entryState = 1;
  }
  
  /**
   * Level mode's stage machine, also the pattern for the other modes: wait, count, pulse tiers,
   * slide balls, then take touches.
   */
  public void updateStandard(float deltaTime)
  {
    switch (this.stage)
    {
    case 0: 
      // Stage 0 holds for one second before the glow and the count-up start.
      if (this.stageTimer < 1.0F) {
        this.stageTimer += deltaTime;
        break;
      }
      if (this.counting) {
        // The glow grows 10 units and fades 2 units per second, so it ends 0.5 s after it starts.
        this.glowScale += 10.0F * deltaTime;
        this.glowFade -= 2.0F * deltaTime;
        if (this.glowFade <= 0.0F) {
          this.counting = false;
        }
      }
      if (this.targetScore > this.displayScore) {
        // Counts 10000 points per second and may overshoot; the branch below then pins score to
        // targetScore. Example: 5000 to 7000 takes 0.2 s, so the 0.5 s glow, not the count,
        // decides when stage 1 begins.
        this.displayScore += 10000.0F * deltaTime;
        this.score = ((int)this.displayScore);
        // Ticks every 0.1 s of the host's frame time; initLevel starts tickTimer at 0.1, so the
        // first tick plays on the first counting frame.
        this.tickTimer += this.owner.host.deltaTime;
        if (this.tickTimer >= 0.1F) {
          this.tickTimer = 0.0F;
          Engine.audio.playSound(0, 13);
        }
        break;
      }
      this.score = this.targetScore;
      if (!this.counting) {
        // The tier pulses start only once both the count and the glow have finished.
        resetAnimation();
      }
      break;
    case 1: 
      // With no tiers earned, or after the last one, go straight to the ball slide.
      if (this.stepIndex >= this.tierCount) {
        this.stage = 2;
      } else if (this.stageTimer < 0.3F) {
        this.stageTimer += deltaTime;
      } else {
        this.animating = true;
        // The angle rises 6 radians per second, so each mark takes about 0.26 s (π/2 ÷ 6) to
        // shrink from scale 7 to 1.
        this.pulseAngle += 6.0F * deltaTime;
        if (this.pulseAngle >= 1.5707964F)
        {
          this.pulseAngle = 1.5707964F;
          // Once a mark finishes, dust is spawned at its slot, the next mark is selected, and the
          // angle restarts so that mark appears at scale 7.
          this.effects.spawn(FrameTables.dustFrames, slotPositions[this.stepIndex][0], slotPositions[this.stepIndex][1], 30.0F, 0, 10, 0, 0);
          this.stepIndex += 1;
          this.pulseAngle = 0.0F;
          Engine.audio.playSound(1, 12);
        }
        this.pulseScale = ((float)(1.0D + 6.0D * Math.cos(this.pulseAngle)));
      }
      break;
    case 2:
      // All balls start at y 500, so they reach 401 on the same frame, about 0.4 s for 99 px;
      // truncating to int rounds each step up to a whole pixel.
      float dy = 250.0F * deltaTime;
      for (int i = 0; i < 3; i++)
      {
        this.balls[i].posY = ((int)(this.balls[i].posY - dy));
        if (this.balls[i].posY <= 401)
        {
          this.balls[i].posY = 401;
          this.stage = 3;
        }
      }
      break;
    default:
      // Stage 3 and above: a release read after a press or fling in the same frame overrides it,
      // so the release decides.
      int touchX = -1;
      int touchY = -1;
      // 0 = pressed, 1 = dragged, 2 = released
      int touchKind = -1;
      if (GameController.gestureInput.hasPressed())
      {
        touchX = GameController.gestureInput.getPressX(0);
        touchY = GameController.gestureInput.getPressY(0);
        touchKind = 0;
      }
      else if (GameController.gestureInput.hasFlung())
      {
        touchX = GameController.gestureInput.getFlingX(0, 0);
        touchY = GameController.gestureInput.getFlingY(0, 0);
        touchKind = 1;
      }
      if (GameController.gestureInput.hasReleased())
      {
        touchX = GameController.gestureInput.getReleaseX(0);
        touchY = GameController.gestureInput.getReleaseY(0);
        touchKind = 2;
      }
      
      int hitIndex = -1;
      for (int i = 0; i < 3; i++) {
        // A press or drag highlights only the ball under the finger and clears the others.
        if ((touchKind == 0) || (touchKind == 1))
        {
          if (this.balls[i].hitTest(touchX, touchY, 0, 0)) {
            this.balls[i].state = 1;
          } else {
            this.balls[i].state = 0;
          }
        }
        else if ((touchKind == 2) && (this.balls[i].hitTest(touchX, touchY, 0, 0)))
        {
          this.balls[i].state = 0;
          hitIndex = i;
        }
      }
      if (hitIndex >= 0) {
        Engine.audio.playSound(0, 7);
      }
      switch (hitIndex)
      {
      default: 
        break;
      case 0: 
      case 1: 
      case 2: 
        // entryState must be 1 by the time the fade-out ends, or onFadeOutFinished would show the
        // screen again instead of hiding it.
        requestExit();
        beginFadeOut();
        this.selectedOption = hitIndex;
        break;
      }
      
      break;
    }
  }
  
  /**
   * Blocks update until a later fade-in clears transitioning; onFadeOutFinished then decides what
   * follows from entryState.
   */
  void beginFadeOut()
  {
    this.transitioning = true;
    Engine.transition.setListener(this);
    Engine.transition.start(TransitionType.FadeOutToBlack, 0, 0.2f);
  }
  
  /**
   * Finishing mode: startFinishing stacks balls 0 and 2 at x 340, y 480 and 560, in stage 2. After
   * 0.3 s both rise at 420 px/s by the same 191 px, to 289 and 369, so they stop on the same
   * frame, and ball 0's stop moves to stage 3. Every other stage handles touches on balls 0 and 2
   * only.
   */
  public void updateOuterBalls(float deltaTime)
  { int touchX = -1;
  int touchY = -1;
  int touchKind = -1;
    switch (this.stage)
    {
    case 1: 
    default: 
      if (GameController.gestureInput.hasPressed())
      {
        touchX = GameController.gestureInput.getPressX(0);
        touchY = GameController.gestureInput.getPressY(0);
        touchKind = 0;
      }
      else if (GameController.gestureInput.hasFlung())
      {
        touchX = GameController.gestureInput.getFlingX(0, 0);
        touchY = GameController.gestureInput.getFlingY(0, 0);
        touchKind = 1;
      }
      if (GameController.gestureInput.hasReleased())
      {
        touchX = GameController.gestureInput.getReleaseX(0);
        touchY = GameController.gestureInput.getReleaseY(0);
        touchKind = 2;
      }
      
      int hitIndex = -1;
      for (int i = 0; i < 3; i++) {
        if (i != 1) {
          if ((touchKind == 0) || (touchKind == 1))
          {
            if (this.balls[i].hitTest(touchX, touchY, 0, 0)) {
              this.balls[i].state = 1;
            } else {
              this.balls[i].state = 0;
            }
          }
          else if ((touchKind == 2) && (this.balls[i].hitTest(touchX, touchY, 0, 0)))
          {
            this.balls[i].state = 0;
            hitIndex = i;
          }
        }
      }
      if (hitIndex >= 0) {
        Engine.audio.playSound(0, 7);
      }
      switch (hitIndex)
      {
      default: 
        break;
      case 0: 
      case 1: 
      case 2: 
        requestExit();
        beginFadeOut();
        this.selectedOption = hitIndex;
        break;
      }
      
      break;
    case 2: 
      if (this.stageTimer < 0.3F) {
        this.stageTimer += deltaTime;
      } else {
        float dy = 420.0F * deltaTime;
        this.balls[0].posY = ((int)(this.balls[0].posY - dy));
        if (this.balls[0].posY <= 289)
        {
          this.balls[0].posY = 289;
          this.stage = 3;
        }
        this.balls[2].posY = ((int)(this.balls[2].posY - dy));
        if (this.balls[2].posY <= 369)
        {
          this.balls[2].posY = 369;
        }
      }
      break;
    }
  }
  
  /**
   * Every fade-in this class starts ends here and reopens input.
   */
  @Override
  public void onFadeInFinished()
  {
    this.transitioning = false;
  }
  
  /**
   * Bonus mode: balls 0 and 2, placed at y 500 by beginEndAnimation, slide to 401 at 250 px/s in
   * stage 2; every other stage handles touches for those two balls.
   */
  public void updateCenterlessBalls(float deltaTime)
  { int touchX = -1;
  int touchY = -1;
  int touchKind = -1;
    switch (this.stage)
    {
    case 1: 
    case 3: 
    default: 
      if (GameController.gestureInput.hasPressed())
      {
        touchX = GameController.gestureInput.getPressX(0);
        touchY = GameController.gestureInput.getPressY(0);
        touchKind = 0;
      }
      else if (GameController.gestureInput.hasFlung())
      {
        touchX = GameController.gestureInput.getFlingX(0, 0);
        touchY = GameController.gestureInput.getFlingY(0, 0);
        touchKind = 1;
      }
      if (GameController.gestureInput.hasReleased())
      {
        touchX = GameController.gestureInput.getReleaseX(0);
        touchY = GameController.gestureInput.getReleaseY(0);
        touchKind = 2;
      }
      
      int hitIndex = -1;
      for (int i = 0; i < 3; i++) {
        if (i != 1) {
          if ((touchKind == 0) || (touchKind == 1))
          {
            if (this.balls[i].hitTest(touchX, touchY, 0, 0)) {
              this.balls[i].state = 1;
            } else {
              this.balls[i].state = 0;
            }
          }
          else if ((touchKind == 2) && (this.balls[i].hitTest(touchX, touchY, 0, 0)))
          {
            this.balls[i].state = 0;
            hitIndex = i;
          }
        }
      }
      if (hitIndex >= 0) {
        Engine.audio.playSound(0, 7);
      }
      switch (hitIndex)
      {
      default: 
        break;
      case 0: 
      case 1: 
      case 2: 
        requestExit();
        beginFadeOut();
        this.selectedOption = hitIndex;
        break;
      }
      
      break;
    case 2: 
      float dy = 250.0F * deltaTime;
      for (int i = 0; i < 3; i++) {
        if (i != 1)
        {
          this.balls[i].posY = ((int)(this.balls[i].posY - dy));
          if (this.balls[i].posY <= 401)
          {
            this.balls[i].posY = 401;
            this.stage = 3;
          }
        }
      }
      break;
    }
  }
  
  @Override
  public void onFadeOutFinished()
  {
    // Modes other than the four listed just hide. Option 0 (retry) fades in and restarts the mode.
    // Option 1 (next) fades in only when the mode's advance stays in the game. Option 2 (menu) leaves.
    if (this.entryState == 0) {
      showScreen();
    } else {
      // Cleared first so that update and draw stop before the owner session takes over.
      this.active = false;
      switch (this.mode)
      {
      default:  break;
      case MODE_LEVEL:
      case MODE_FINISHING:
      case MODE_BONUS:
      case MODE_RECORD:
        switch (this.selectedOption)
        {
        default: 
          break;
        case 0: 
          finishAndReturn();
          break;
        case 1: 
          finishFadeIn();
          break;
        case 2: 
          navigateBack();
          break;
        }
        break;
      }
    }
  }
  
  /**
   * Record mode: restoreState starts at stage 1, so the tier pulses from recordBest play first;
   * stage 2 then slides all three balls to y 401, and stage 3 or above handles touches on balls 0
   * and 2.
   */
  public void updateAnimatedBalls(float deltaTime)
  { int touchX = -1;
  int touchY = -1;
  int touchKind = -1;
    switch (this.stage)
    {
    default: 
      if (GameController.gestureInput.hasPressed())
      {
        touchX = GameController.gestureInput.getPressX(0);
        touchY = GameController.gestureInput.getPressY(0);
        touchKind = 0;
      }
      else if (GameController.gestureInput.hasFlung())
      {
        touchX = GameController.gestureInput.getFlingX(0, 0);
        touchY = GameController.gestureInput.getFlingY(0, 0);
        touchKind = 1;
      }
      if (GameController.gestureInput.hasReleased())
      {
        touchX = GameController.gestureInput.getReleaseX(0);
        touchY = GameController.gestureInput.getReleaseY(0);
        touchKind = 2;
      }
      
      int hitIndex = -1;
      for (int i = 0; i < 3; i++) {
        if (i != 1) {
          if ((touchKind == 0) || (touchKind == 1))
          {
            if (this.balls[i].hitTest(touchX, touchY, 0, 0)) {
              this.balls[i].state = 1;
            } else {
              this.balls[i].state = 0;
            }
          }
          else if ((touchKind == 2) && (this.balls[i].hitTest(touchX, touchY, 0, 0)))
          {
            this.balls[i].state = 0;
            hitIndex = i;
          }
        }
      }
      if (hitIndex >= 0) {
        Engine.audio.playSound(0, 7);
      }
      switch (hitIndex)
      {
      default: 
        break;
      case 0: 
      case 1: 
      case 2: 
        requestExit();
        beginFadeOut();
        this.selectedOption = hitIndex;
        break;
      }
      
      break;
    case 1: 
      if (this.stepIndex >= this.tierCount) {
        this.stage = 2;
      } else if (this.stageTimer < 0.3F) {
        this.stageTimer += deltaTime;
      } else {
        this.animating = true;
        this.pulseAngle += 6.0F * deltaTime;
        if (this.pulseAngle >= 1.5707964F)
        {
          this.pulseAngle = 1.5707964F;
          this.effects.spawn(FrameTables.dustFrames, slotPositions[this.stepIndex][0], slotPositions[this.stepIndex][1], 30.0F, 0, 10, 0, 0);
          this.stepIndex += 1;
          this.pulseAngle = 0.0F;
          Engine.audio.playSound(1, 12);
        }
        this.pulseScale = ((float)(1.0D + 6.0D * Math.cos(this.pulseAngle)));
      }
      break;
    case 2: 
      float dy = 250.0F * deltaTime;
      for (int i = 0; i < 3; i++)
      {
        this.balls[i].posY = ((int)(this.balls[i].posY - dy));
        if (this.balls[i].posY <= 401)
        {
          this.balls[i].posY = 401;
          this.stage = 3;
        }
      }
      break;
    }
  }
  
  public void draw()
  {
    if (this.active) {
      // When active, the rate prompt replaces the whole panel.
      if(this.ratePrompt.active){
        this.ratePrompt.draw();
      }
      else{
        switch (this.mode)
        {
        default: 
          break;
        case MODE_LEVEL: 
          drawLevel();
          this.effects.draw(0, 0);
          break;
        case MODE_FINISHING: 
          drawIntro();
          break;
        case MODE_BONUS: 
          drawBonus();
          break;
        case MODE_RECORD: 
          drawRecord();
          this.effects.draw(0, 0);
          break;
        }
      }
    }
  }
  
  void finishFadeIn()
  {
    // When advance() leaves the game, no fade-in is started.
    if (this.owner.advanceMode()) {
      this.transitioning = true;
      Engine.transition.setListener(this);
      Engine.transition.setTexture(this.backgroundTex, 0, 0); 
      Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.2f);
    }
  }
  
  /**
   * Option 0 fades back in over the background texture and has the owner restart the current mode.
   */
  void finishAndReturn() {
    this.transitioning = true;
    Engine.transition.setListener(this);
    Engine.transition.setTexture(this.backgroundTex, 0, 0);
    Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.2f);
    this.owner.restartMode();
  }
  
  /**
   * Option 2 hands control to the owner with no fade-in, so the screen stays hidden.
   */
  void navigateBack() {
    this.owner.leaveMode();
  }
  
  /**
   * With a multiplier, stage 0 plays the count-up from score to score + 1000 × multiplier;
   * otherwise the screen goes straight to the tier pulses.
   */
  void initLevel()
  {
    this.targetScore = (this.score + 1000 * this.multiplier);
    if (this.multiplier > 0)
    {
      this.stage = 0;
      this.counting = true;
      this.glowScale = 1.0F;
      this.glowFade = 1.0F;
      this.displayScore = this.score;
      this.stageTimer = 0.0F;
      this.tickTimer = 0.1F;
    }
    else {
      resetAnimation();
    }
    // Tier marks stay unlit until the first pulse sets animating.
    this.animating = false;
  }
  
  /**
   * Rows from y 137 to 293 show level, attempts, multiplier, best and the running score, followed
   * by the balls and the three tier marks.
   */
  public void drawLevel()
  {
    if (this.active)
    {
      DigitRenderer.drawDigit(380, 432.0F, 75.0F, 0);
      
      DigitRenderer.drawDigit(375, 341.0F, 137.0F, 0);
      // Frame 358 is drawn at the centred number's return value plus 588.
      DigitRenderer.drawDigit(358, DigitRenderer.drawDigitsCentered(digitFrames, this.level, 570.0F, 137, 16, 3, 0, 1) + 570 + 18, 137, 0);
      
      DigitRenderer.drawDigit(386, 341.0F, 174.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.attempts, 570.0F, 174, 16, 3, 0, 1);
      
      DigitRenderer.drawDigit(384, 341.0F, 211.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.multiplier, 570.0F, 211, 16, 3, 0, 1);
      if (this.counting) {
        // While counting, a second copy of the multiplier is drawn over the plain one using
        // glowScale and glowFade.
        DigitRenderer.drawDigitsCenteredScaled(digitFrames, this.multiplier, 570.0F, 211, (int)(16.0F * this.glowScale), 3, 0, 1, this.glowFade, this.glowScale);
      }
      
      DigitRenderer.drawDigit(385, 341.0F, 248.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.bestScore, 570.0F, 248, 16, 7, 0, 1);
      
      DigitRenderer.drawDigit(382, 436.0F, 293.0F, 0);
      DigitRenderer.drawDigitsCentered(bonusDigitFrames, this.score, 570.0F, 293, 20, 7, 0, 1);
      
      for (int i = 0; i < 3; i++)
      {
        this.balls[i].drawFrame();
        // A highlighted ball (state 1) gets its frames[1] image drawn on top at its offset
        // position.
        if (this.balls[i].state == 1) {
          DigitRenderer.drawDigit(this.balls[i].frames[1], this.balls[i].posX + this.balls[i].offsetX, this.balls[i].posY + this.balls[i].offsetY, this.balls[i].drawDepth);
        }
      }
      // Marks already pulsed use frame 346, the mark now pulsing is drawn scaled by pulseScale,
      // and the rest, or every mark before animating turns on, use 347.
      for (int i = 0; i < 3; i++)
        if ((i < this.tierCount) && (this.animating))
        {
          if (i < this.stepIndex) {
            DigitRenderer.drawDigit(346, slotPositions[i][0], slotPositions[i][1], 1);
          } else if (i == this.stepIndex) {
            DigitRenderer.drawDigitScaled(346, slotPositions[i][0], slotPositions[i][1], 2, 1.0F, 1.0F, 1.0F, 1.0F, this.pulseScale, this.pulseScale, 0.0F, false, false);
          }
          else {
            DigitRenderer.drawDigit(347, slotPositions[i][0], slotPositions[i][1], 1); }
        } else {
          DigitRenderer.drawDigit(347, slotPositions[i][0], slotPositions[i][1], 1);
        }
    }
  }
  
  /**
   * Stacks balls 0 and 2 in the x 340 column for the stage 2 rise in updateOuterBalls.
   */
  void startFinishing() {
    this.stage = 2;
    this.stageTimer = 0.0F;
    this.balls[0].setPosition(340, 480, 185, 80, 92, 40);
    this.balls[2].setPosition(340, 560, 185, 80, 92, 40);
  }
  
  /**
   * Shows only the score; all three balls are drawn, though ball 1 is not hit-tested in this mode.
   */
  public void drawIntro()
  {
    if (this.active)
    {
      DigitRenderer.drawDigit(379, 432.0F, 75.0F, 0);
      
      DigitRenderer.drawDigit(382, 436.0F, 202.0F, 0);
      DigitRenderer.drawDigitsCentered(bonusDigitFrames, this.score, 570.0F, 202.0F, 20, 7, 0, 1);
      for (int i = 0; i < 3; i++)
      {
        this.balls[i].drawFrame();
        if (this.balls[i].state == 1) {
          DigitRenderer.drawDigit(this.balls[i].frames[1], this.balls[i].posX + this.balls[i].offsetX, this.balls[i].posY + this.balls[i].offsetY, this.balls[i].drawDepth);
        }
      }
    }
  }
  
  /**
   * Places balls 0 and 2 at x 207 and 473 for the stage 2 slide; ball 1's frameIndex is set to -1,
   * and it is neither drawn nor hit-tested in bonus mode.
   */
  void beginEndAnimation() {
    this.stage = 2;
    this.stageTimer = 0.0F;
    this.balls[1].frameIndex = -1;
    this.balls[0].setPosition(207, 500, 185, 80, 92, 40);
    this.balls[2].setPosition(473, 500, 185, 80, 92, 40);
  }
  
  /**
   * Adds a time row, minutes left and seconds right of frame 388, and a hits and misses row around
   * frame 389, to the common rows.
   */
  public void drawBonus() {
    if (this.active)
    {
      DigitRenderer.drawDigit(421, 432.0F, 75.0F, 0);
      
      DigitRenderer.drawDigit(375, 341.0F, 137.0F, 0);
      DigitRenderer.drawDigit(358, DigitRenderer.drawDigitsCentered(digitFrames, this.level, 570.0F, 137, 16, 3, 0, 1) + 570 + 18, 137, 0);
      
      DigitRenderer.drawDigit(386, 341.0F, 174.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.attempts, 570.0F, 174, 16, 3, 0, 1);
      
      DigitRenderer.drawDigit(385, 341.0F, 211.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.bestScore, 570.0F, 211, 16, 7, 0, 1);
      
      DigitRenderer.drawDigit(383, 341.0F, 248.0F, 0);
      DigitRenderer.drawDigit(388, 570.0F, 248.0F, 0);
      DigitRenderer.drawDigitsLeftward(digitFrames, LevelScene.timeMinutes, 552.0F, 248, 16, 2, 0, 1);
      DigitRenderer.drawDigitsRightward(digitFrames, LevelScene.timeSeconds, 588.0F, 248, 16, 2, 0, 0);
      
      DigitRenderer.drawDigit(382, 436.0F, 293.0F, 0);
      DigitRenderer.drawDigitsCentered(bonusDigitFrames, this.score, 570.0F, 293, 20, 7, 0, 1);
      
      DigitRenderer.drawDigit(381, 436.0F, 338.0F, 0);
      DigitRenderer.drawDigit(389, 570.0F, 338.0F, 0);
      DigitRenderer.drawDigitsLeftward(bonusDigitFrames, this.hitCount, 548.0F, 338, 20, 2, 0, 1);
      DigitRenderer.drawDigitsRightward(bonusDigitFrames, this.missCount, 592.0F, 338, 20, 2, 0, 0);
      for (int i = 0; i < 3; i++) {
        if (i != 1)
        {
          this.balls[i].drawFrame();
          if (this.balls[i].state == 1) {
            DigitRenderer.drawDigit(this.balls[i].frames[1], this.balls[i].posX + this.balls[i].offsetX, this.balls[i].posY + this.balls[i].offsetY, this.balls[i].drawDepth);
          }
        }
      }
    }
  }
  
  /**
   * resetAnimation sets stage 1, so the tiers counted by recordBest pulse in first. bestScore keeps
   * the rack best that startRecordMode set, not the level slot that resetAnimation reloads.
   */
  void restoreState() {
    this.targetScore = this.score;
    int rackBest = this.bestScore;
    resetAnimation();
    this.bestScore = rackBest;
    this.animating = false;
    this.balls[1].frameIndex = -1;
    this.balls[0].setPosition(207, 500, 185, 80, 92, 40);
    this.balls[2].setPosition(473, 500, 185, 80, 92, 40);
  }
  
  /**
   * The common rows without the time and hit rows, plus the tier marks drawn as in drawLevel.
   */
  public void drawRecord() {
    if (this.active)
    {
      DigitRenderer.drawDigit(380, 432.0F, 75.0F, 0);
      
      DigitRenderer.drawDigit(375, 341.0F, 137.0F, 0);
      DigitRenderer.drawDigit(358, DigitRenderer.drawDigitsCentered(digitFrames, this.level, 570.0F, 137, 16, 3, 0, 1) + 570 + 18, 137, 0);
      
      DigitRenderer.drawDigit(386, 341.0F, 174.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.attempts, 570.0F, 174, 16, 3, 0, 1);
      
      DigitRenderer.drawDigit(385, 341.0F, 211.0F, 0);
      DigitRenderer.drawDigitsCentered(digitFrames, this.bestScore, 570.0F, 211, 16, 7, 0, 1);
      
      DigitRenderer.drawDigit(382, 436.0F, 293.0F, 0);
      DigitRenderer.drawDigitsCentered(bonusDigitFrames, this.score, 570.0F, 293, 20, 7, 0, 1);
      for (int i = 0; i < 3; i++) {
        if (i != 1)
        {
          this.balls[i].drawFrame();
          if (this.balls[i].state == 1) {
            DigitRenderer.drawDigit(this.balls[i].frames[1], this.balls[i].posX + this.balls[i].offsetX, this.balls[i].posY + this.balls[i].offsetY, this.balls[i].drawDepth);
          }
        }
      }
      
      for (int i = 0; i < 3; i++)
        if ((i < this.tierCount) && (this.animating))
        {
          if (i < this.stepIndex) {
            DigitRenderer.drawDigit(346, slotPositions[i][0], slotPositions[i][1], 1);
          } else if (i == this.stepIndex) {
            DigitRenderer.drawDigitScaled(346, slotPositions[i][0], slotPositions[i][1], 2, 1.0F, 1.0F, 1.0F, 1.0F, this.pulseScale, this.pulseScale, 0.0F, false, false);
          }
          else {
            DigitRenderer.drawDigit(347, slotPositions[i][0], slotPositions[i][1], 1); }
        } else {
          DigitRenderer.drawDigit(347, slotPositions[i][0], slotPositions[i][1], 1);
        }
    }
  }
  
  static
  {
    slotPositions = new int[][] { { 284, 362 }, { 432, 362 }, { 580, 362 } };
    
    // Ten frame ids each: digitFrames serves the rows drawn at size 16, and bonusDigitFrames
    // serves the score rows drawn at size 20.
    digitFrames = new int[] { 348, 349, 350, 351, 352, 353, 354, 355, 356, 357 };
    
    bonusDigitFrames = new int[] { 359, 360, 361, 362, 363, 364, 365, 366, 367, 368 };
  }
}
