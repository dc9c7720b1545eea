/*
 * Settles the board after candies are removed: allCandyDown packs each column toward row 0, then
 * calls allCandyRight, which shifts non-empty columns toward the last column over empty ones and
 * then reports to the listener. Both work in place on the shared allCandy grid and call move on
 * each shifted actor, so its row, column and screen position follow the grid.
 */
package com.privelia.sugar.Model;

import com.privelia.sugar.Interface.CS_ICandyUtilsListeren;

import java.util.ArrayList;
import java.util.List;

/**
 * 糖果精灵工具类
 */
public class CS_CandyUtils {
    /**
     * Indexed [row][col]; null is an empty cell, and row 0 is the bottom row, since CS_CandyActor
     * puts row r at y = 101 + r * height.
     */
    public CS_CandyActor[][] allCandy;
    public CS_ICandyUtilsListeren listeren;

    public CS_CandyUtils(CS_CandyActor[][] allCandy, CS_ICandyUtilsListeren listeren) {
        this.allCandy = allCandy;
        this.listeren = listeren;
    }

    /**
     * 所有糖果往下落
     *
     * @param startRow 开始行
     * @param startCol 开始列
     * @param waitTime 当前列中已累计的空格数
     */
    public void allCandyDown(int startRow, int startCol, int waitTime) {
        if (startRow >= allCandy.length) {
            return;
        }
        if (startCol >= allCandy[0].length) {
            allCandyRight(allCandy[0].length - 1, 0);
            return;
        }

        // waitTime counts the empty cells already passed below in this column. Example, rows 0 to
        // 3 holding [A, null, null, B]: A stays, waitTime becomes 2, and B drops from row 3 to row
        // 1.
        if (allCandy[startRow][startCol] == null) {
            ++waitTime;
        } else if (waitTime != 0) {
            allCandy[startRow][startCol].move(startRow - waitTime, startCol, 0);
            allCandy[startRow - waitTime][startCol] = allCandy[startRow][startCol];
            allCandy[startRow][startCol] = null;
        }
        if (startRow + 1 == (allCandy.length)) {
            allCandyDown(0, startCol + 1, 0);
        } else {
            allCandyDown(startRow + 1, startCol, waitTime);
        }
    }

    /**
     * 非空的列往右移，填补空列
     *
     * @param startCol 从第几列开始移动
     * @param waitTime 已累计的空列数
     */
    public void allCandyRight(int startCol, int waitTime) {
        // Reached once, after column 0 has been handled; for onGameOver the remaining candies are
        // listed from the top row down and left to right within each row.
        if (startCol < 0) {
            boolean isSolution = isSolution(allCandy);
            if (isSolution) {
                List<CS_CandyActor> actors = new ArrayList<CS_CandyActor>();
                for (int i = allCandy.length - 1; i >= 0; --i) {
                    for (int j = 0; j < allCandy[i].length; ++j) {
                        if (allCandy[i][j] != null) {
                            actors.add(allCandy[i][j]);
                        }
                    }
                }
                listeren.onGameOver(actors);
            } else {
                listeren.onMoveOver();
            }
            return;
        }
        boolean isColEmpty = true;
        for (int i = 0; i < allCandy.length; ++i) {
            if (allCandy[i][startCol] != null) {
                isColEmpty = false;
                break;
            }
        }
        // Columns are visited right to left, so waitTime counts the empty columns already passed
        // on the right. Example [X, empty, Y]: Y stays, waitTime becomes 1, and X moves into
        // column 1. The 0.2 s delay starts these moves after the 0.1 s falls have ended.
        if (isColEmpty) {
            ++waitTime;
        } else if (waitTime != 0) {
            for (int i = 0; i < allCandy.length; ++i) {
                if (allCandy[i][startCol] != null) {
                    allCandy[i][startCol].move(i, startCol + waitTime, 0.2f);
                    allCandy[i][startCol + waitTime] = allCandy[i][startCol];
                    allCandy[i][startCol] = null;
                }
            }
        }
        allCandyRight(startCol - 1, waitTime);
    }

    /**
     * 判断是否已无可消除的糖果
     *
     * @param allCandy 所有糖果集合
     * @return 没有相邻同类型糖果时返回 true
     */
    public boolean isSolution(CS_CandyActor[][] allCandy) {
        // Returns false at the first candy with a same-type neighbour above, below, left or right;
        // null cells are skipped, so an all-null grid returns true.
        for (int row = 0; row < allCandy.length; ++row) {
            for (int col = 0; col < allCandy[row].length; ++col) {
                if (allCandy[row][col] != null) {
                    //row-1 col
                    if (row - 1 >= 0 && allCandy[row - 1][col] != null && allCandy[row][col].getCandyType() == allCandy[row - 1][col].getCandyType()) {
                        return false;
                    }
                    //row+1 col
                    if (row + 1 < allCandy.length && allCandy[row + 1][col] != null && allCandy[row][col].getCandyType() == allCandy[row + 1][col].getCandyType()) {
                        return false;
                    }
                    //row col-1
                    if (col - 1 >= 0 && allCandy[row][col - 1] != null && allCandy[row][col].getCandyType() == allCandy[row][col - 1].getCandyType()) {
                        return false;
                    }
                    //row col+1
                    if (col + 1 < allCandy[row].length && allCandy[row][col + 1] != null && allCandy[row][col].getCandyType() == allCandy[row][col + 1].getCandyType()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void setListeren(CS_ICandyUtilsListeren listeren) {
        this.listeren = listeren;
    }
}
