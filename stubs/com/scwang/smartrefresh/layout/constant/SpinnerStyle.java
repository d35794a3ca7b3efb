// Stand-in for SmartRefreshLayout 1.1's SpinnerStyle (com.scwang.smartrefresh.layout.constant): how a header
// or footer says it follows the pull. The stand-in layout moves every part with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}
