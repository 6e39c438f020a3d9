package com.game.PoolMania.gameplay;

import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.GameMode;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.modes.PuzzleMode;
import com.game.PoolMania.physics.Ball;

public class ModeSwitcher
{
    final BasicMode basicMode;
    final PuzzleMode puzzleMode;
    final LevelScene levelMode;
    GameMode activeMode;
    public int currentMode;
    final GameScreen screen;

    ModeSwitcher(GameScreen screen)
    {
        this.screen = screen;
        // The ids passed here match the cases in setMode.
        basicMode = new BasicMode(screen, 0);
        levelMode = new LevelScene(screen, 1);
        puzzleMode = new PuzzleMode(screen, 2);
        // Starts on basic mode without calling start(). currentMode stays 0 to match.
        activeMode = basicMode;
    }

    public final void addShot()
    {
        activeMode.addShot();
    }

    void updateActive(float dt)
    {
        activeMode.update(dt);
    }

    /**
     * An unknown id still sets currentMode but leaves activeMode unchanged and skips start().
     */
    void setMode(int mode)
    {
        currentMode = mode;
        switch (currentMode)
        {
        case 0:
            activeMode = basicMode;
            activeMode.start();
            break;

        case 1:
            activeMode = levelMode;
            activeMode.start();
            break;

        case 2:
            activeMode = puzzleMode;
            activeMode.start();
            break;
            
        default:
        	break;
        }
    }

    public final void onBallPocket(Ball ball)
    {
        activeMode.onBallPocket(ball);
    }

    public void startPuzzleLevel(int level)
    {
        // start() runs before startLevel, so the level starts in a mode that has already been
        // entered.
        setMode(2);
        puzzleMode.startLevel(level);
    }
}
