/*
 * Neutralises anchor tags that point at /media/ by replacing everything inside the tag after "<a"
 * with class="invalid". For example, <a href="/media/5"> becomes <a class="invalid">.
 */
package com.lorbetro.util;

import com.lorbetro.androidlib.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将HTML代码中指向/media/的<a>标签的属性替换为 class="invalid"
 */
public class HtmlLinkFilter {
    public static String hideMediaLinks(String html) {
        Pattern pattern = Pattern.compile("<a(.+?)>");
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String link = matcher.group(1);
            if (link.contains("/media/")) {
                LogUtil.debug("found: " + link);
                String replaced = " class=\"invalid\"";
                html = html.replace(link, replaced);
            }
        }

        return html;
    }
}
