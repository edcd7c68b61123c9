package com.torverel.interceptor;

import com.torverel.exception.AuthorizationException;
import com.torverel.exception.LoginTimeoutException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class LoginInterceptor implements HandlerInterceptor {

    private List<String> excludedUrls;
    private List<String> excludedMobileUrls;

    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
            throws Exception {
    }

    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView)
            throws Exception {
    }

    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String requestUri = request.getRequestURI();
        for (String url : excludedUrls) {
            if (requestUri.endsWith(url)) {
                return true;
            }
        }
        for (String url : excludedMobileUrls) {
            if (requestUri.startsWith(request.getContextPath() + url)) {
                return true;
            }
        }
        // 获取session
        HttpSession session = request.getSession();
        Object islogin = session.getAttribute("torverel.session.islogin");
        Object userid = session.getAttribute("torverel.session.userid");
        if (islogin == null || "".equals(islogin.toString())) {
            throw new AuthorizationException();
        } else {
            if (userid != null && !"".equals(userid)) {
                return true;
            } else {
                throw new LoginTimeoutException();
            }
        }
    }

    public void setExcludedUrls(List<String> excludedUrls) {
        this.excludedUrls = excludedUrls;
    }

    public void setExcludedMobileUrls(List<String> excludedMobileUrls) {
        this.excludedMobileUrls = excludedMobileUrls;
    }

}
