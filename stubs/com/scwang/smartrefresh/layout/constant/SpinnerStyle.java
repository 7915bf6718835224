// Stands in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout 1.x, not served): how a header moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
