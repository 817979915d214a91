package stubs;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stand-in for the platform's sign-in: keeps the posted user in the HTTP session; checks no password.
 */
@Controller
public class LoginCon {
	@RequestMapping(value = "/web/stub/login.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean login(HttpServletRequest request, UserSession userSession) {
		request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
		return new HtmlJsonReBean(userSession);
	}
}
